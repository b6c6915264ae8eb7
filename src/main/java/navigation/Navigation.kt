package navigation

import android.app.Activity
import android.content.Intent
import com.notdoppler.cras.ui.AgeOfBonanzaView
import com.notdoppler.cras.ui.BonanzaSplash
import com.notdoppler.cras.ui.MenuAgeActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.Screen

/** Opens the given screen from the activity. */
fun navigateTo(screen: Screen, activity: Activity) {
    when (screen) {
        Screen.FIRST -> activity.startActivity(Intent(activity, AgeOfBonanzaView::class.java))
    }
}

/** On the dispatcher, hands the user on from the splash to the age screen. */
fun openAgeScreen(dispatcher: CoroutineDispatcher, splash: BonanzaSplash) = CoroutineScope(dispatcher).launch {
    splash.startActivity(Intent(splash, MenuAgeActivity::class.java))
    splash.finish()
}
