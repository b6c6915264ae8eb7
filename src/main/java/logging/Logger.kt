package logging

import android.content.Intent
import com.notdoppler.cras.ui.BonanzaSplash
import com.notdoppler.cras.ui.MenuAgeActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** On the dispatcher, hands the user on from the splash to the age screen. */
fun attach(dispatcher: CoroutineDispatcher, splash: BonanzaSplash) = CoroutineScope(dispatcher).launch {
    splash.startActivity(Intent(splash, MenuAgeActivity::class.java))
    splash.finish()
}
