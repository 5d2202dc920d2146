package app.component;

import android.content.Context;

import app.builders.ComponentProviderBuilder;
import app.builders.ContextComponentBuilder;
import app.di.ClientComponent;
import app.di.FirstComponent;
import app.di.FragmentComponent;

public class ComponentProvider {
    private final Context context;
    private ComponentHolder firstHolder;
    private ComponentHolder secondHolder;


    public ComponentProvider(Context context) {
        this.context = context;

        // Order matters: the second builder receives getFirst(), which is null until firstHolder
        // has acquired its component.
        initFirst();
        initSecond();
    }

    private void initFirst() {
        firstHolder = new ComponentHolder(new ContextComponentBuilder(context));

        try {
            firstHolder.acquire();
        } catch (ComponentException e) {
            e.printStackTrace();
        }
    }

    private void initSecond() {
        if (secondHolder == null) {
            secondHolder = new ComponentHolder(new ComponentProviderBuilder(getFirst()));
        }

        try {
            secondHolder.acquire();
        } catch (ComponentException e) {
            e.printStackTrace();
        }
    }

    public FirstComponent getFirst() {
        return (FirstComponent) firstHolder.peek();
    }

    public ClientComponent getSecond() {
        return (ClientComponent) secondHolder.peek();
    }

    /**
     * The same as getFirst(), the name that ImageLoader reads the token storage through.
     */
    public FirstComponent getRepository() {
        return getFirst();
    }

    /**
     * The same as getSecond(), the name that fragments and OnboardingActivity call.
     */
    public ClientComponent getClientComponent() {
        return getSecond();
    }

    /**
     * The shop registration steps' presenters (ui.legacy RegistrationShopFragment, InputShopDataFragment).
     */
    public di.ShopComponent plusShopComponent() {
        return new di.ShopComponent(getFirst(), getSecond());
    }

    /**
     * Member injection for fragments: appComponent.fragmentComponent().inject(this).
     */
    public FragmentComponent fragmentComponent() {
        return new FragmentComponent(getFirst(), getSecond());
    }

    /**
     * The names that the screens inject through (appComponent.screenComponent().inject(this) and
     * the like): one member-injection component serves them all.
     */
    public FragmentComponent screenComponent() {
        return fragmentComponent();
    }

    public FragmentComponent uiComponent() {
        return fragmentComponent();
    }

    public FragmentComponent addToCartComponent() {
        return fragmentComponent();
    }

    public FragmentComponent notificationSettingsFragmentComponent() {
        return fragmentComponent();
    }

    public FragmentComponent injector() {
        return fragmentComponent();
    }

    /** HomeActivity's component: its presenter and navigator. */
    public di.HomeComponent homeComponent() {
        return new di.HomeComponent(getFirst(), getSecond());
    }
}
