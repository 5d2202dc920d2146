/*
 * Stand-in for the chat library's host activity (see app.image2.ChatSdk): started for one chat (a
 * chat push's tap), it loads the chat from the chat server and shows its screen, and holds the
 * component that the chat screens take.
 */
package gb.smartchat.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.chat.event.ChatScreens
import app.image2.ActivityComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SmartChatActivity : FragmentActivity() {
    private val component by lazy {
        ActivityComponent(intent.getStringExtra(EXTRA_USER_ID)!!, intent.getStringExtra(EXTRA_SERVER_URL)!!)
    }
    private val disposables = CompositeDisposable()

    fun activityComponent(): ActivityComponent = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        disposables.add(
            component.api().getChat(intent.getLongExtra(EXTRA_CHAT_ID, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val chat = response.result.chat
                    supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, ChatScreens.newInstance(chat.id, chat))
                        .commit()
                }, { error ->
                    Log.w("SmartChatActivity", "the chat can't be loaded", error)
                    finish()
                })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CHAT_ID = "chat_id"
        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_SERVER_URL = "server_url"

        /** Opens the chat for the user, from the chat server at serverUrl. */
        @JvmStatic
        fun intent(context: Context, chatId: Long, userId: String, serverUrl: String): Intent =
            Intent(context, SmartChatActivity::class.java)
                .putExtra(EXTRA_CHAT_ID, chatId)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_SERVER_URL, serverUrl)
    }
}
