package navigation

import android.app.Activity
import android.content.Intent
import com.notdoppler.cras.ui.AgeOfBonanzaView
import screens.Screen

/** Opens the given screen from the activity. */
fun navigateTo(screen: Screen, activity: Activity) {
    when (screen) {
        Screen.FIRST -> activity.startActivity(Intent(activity, AgeOfBonanzaView::class.java))
    }
}
