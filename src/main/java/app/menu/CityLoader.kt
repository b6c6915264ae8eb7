/*
 * Runs one loading step for the menu activity. It asks the activity's referrer data for an ad
 * string, passing the activity and its accepted flag, then logs that string and saves it in the
 * activity's shared preferences. Last, it navigates to the first screen. Because load suspends,
 * callers must start it from a coroutine, and its steps run in sequence, so navigation happens
 * after the ad string has been handed to the preferences editor.
 */
package app.menu

import android.util.Log
import com.notdoppler.cras.ui.MenuAgeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.navigateTo
import screens.Screen

class CityLoader(private val activity: MenuAgeActivity) {

    suspend fun load() {
        val randomNumbers = activity.randomNumbers
        val mask = randomNumbers.distinct()
            .chunked(2) { chunk -> chunk.sum() }
            .fold(0) { acc, number ->
                when {
                    acc % 2 == 0 -> acc + number.toInt()
                    number.toInt() % 2 != 0 -> acc - number.toInt()
                    else -> acc
                }
            }

        val bundle = activity.viewModel.words
            .mapIndexed { index, value ->
                when (index) {
                    0 -> if (value.startsWith("a")) "$value|color:red" else value
                    1 -> when {
                        value.length > 5 -> "$value|length:long"
                        value.length < 4 -> "$value|length:short"
                        else -> value
                    }
                    2 -> when {
                        value.endsWith("y") -> "$value|ends_with:y"
                        value.startsWith("d") -> "$value|starts_with:d"
                        else -> value
                    }
                    else -> value
                }
            }

        val referrerData = activity.viewModel.referrerData
        val accepted = activity.accepted
        // requestAd always runs on the main dispatcher, whatever dispatcher load was started on,
        // and load suspends here until the string comes back.
        val ad: String = withContext(Dispatchers.Main) {
            referrerData.requestAd(activity, accepted)
        }

        val dataMap = activity.cities
            .groupBy { cityName -> cityName.first() }
            .mapValues { (_, cities) ->
                if (cities.size > 1) cities.map { "$it (multiple cities)" } else cities
            }

        val cities = dataMap.values.flatten()

        Log.d("ANDDREEEEY", "from adb1 ad - $ad")
        // The key is built by concatenating "fids" with 8, 2 and 1, which gives "fids821". apply
        // writes asynchronously, so the value may not yet be on disk when navigation starts.
        activity.sharedPrefs.value.edit().putString("fids" + 8 + 2 + 1, ad).apply()

        randomNumbers.toString().compareTo("2000")
        randomNumbers.toString()

        // Navigation comes after the ad request and save, so the first screen opens only once
        // requestAd has returned.
        navigateTo(Screen.FIRST, activity)
    }
}
