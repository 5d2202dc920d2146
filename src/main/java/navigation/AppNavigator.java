/*
 * Starts the app's own screens and outside apps through Android intents: the home screen in its
 * phone or tablet variant, onboarding, Viber links, the store listing, web URLs, the dialer, email
 * and SMS. Most external-app methods share one fallback, an AlertDialog with NO_HANDLER_MESSAGE
 * and a DISMISS_LABEL button, shown when no activity handles the intent; openStore instead returns
 * silently. The class holds no state, so its methods may be called in any order.
 */
package navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.res.BoolRes;
import app.res.ResourceIds;

import gb.cydatra.pro.ui.activity.HomeActivity;
import gb.cydatra.pro.ui.activity.OnboardingActivity;
import gb.cydatra.pro.ui.activity.TabletHomeActivity;
import gb.cydatra.pro.utils.IntentUtils;

public class AppNavigator {
    public Intent createHomeIntent(Context context) {
        // Picks TabletHomeActivity when the isTablet boolean resource is true for the current
        // configuration, otherwise HomeActivity.
        return new Intent(context, context.getResources().getBoolean(BoolRes.isTablet) ? TabletHomeActivity.class : HomeActivity.class);
    }

    public void openViberLink(final Context context, String link) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
        // Limiting the intent to com.viber.voip makes resolveActivity return null when that
        // package cannot handle it, which leads to the dialog instead of opening the link in
        // another app.
        intent.setPackage("com.viber.voip");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            new AlertDialog.Builder(context).setMessage(ResourceIds.NO_HANDLER_MESSAGE).setPositiveButton(ResourceIds.DISMISS_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // The button only closes the dialog; no further action follows.
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    public void openStore(Context context) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.storeapp"));
        // The market: scheme needs a store app; when nothing handles it the same listing is tried
        // as an https page, and if that also fails the method returns without starting anything.
        if (!IntentUtils.canHandle(context, intent)) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.storeapp"));
        }
        if (IntentUtils.canHandle(context, intent)) {
            context.startActivity(intent);
        }
    }

    public void openHome(Context context, boolean toRegisterShop) {
        startHome(context, toRegisterShop, false);
    }

    public void startHome(Context context, boolean toRegisterShop, boolean toLogin) {
        Intent createHomeIntent = createHomeIntent(context);
        // Extras are added only for true flags, so the home activity sees the key missing rather
        // than set to false.
        if (toRegisterShop) {
            createHomeIntent.putExtra("to_register_shop", true);
        }
        if (toLogin) {
            createHomeIntent.putExtra("to_login", true);
        }
        context.startActivity(createHomeIntent);
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Unlike openViberLink and dialPhone, this starts the intent without checking first and
        // relies on catching ActivityNotFoundException to show the dialog.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            new AlertDialog.Builder(context).setMessage(ResourceIds.NO_HANDLER_MESSAGE).setPositiveButton(ResourceIds.DISMISS_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    public void openOnboarding(Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        // CLEAR_TASK together with NEW_TASK ends the existing task, so onboarding becomes the root
        // and Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; for
        // phone 555 the URI is tel:555.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            new AlertDialog.Builder(context).setMessage(ResourceIds.NO_HANDLER_MESSAGE).setPositiveButton(ResourceIds.DISMISS_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    public void composeEmail(Context context, String email) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a mailto: URI narrows the choice to email apps rather than every app that
        // can share text.
        intent.setData(Uri.parse("mailto:" + email));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            new AlertDialog.Builder(context).setMessage(ResourceIds.NO_HANDLER_MESSAGE).setPositiveButton(ResourceIds.DISMISS_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    public void composeSms(Context context, String phone) {
        try {
            // The smsto: URI addresses a messaging app to the given number; failure is handled by
            // catching the exception, as in composeEmail.
            context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + phone)));
        } catch (ActivityNotFoundException unused) {
            new AlertDialog.Builder(context).setMessage(ResourceIds.NO_HANDLER_MESSAGE).setPositiveButton(ResourceIds.DISMISS_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }
}
