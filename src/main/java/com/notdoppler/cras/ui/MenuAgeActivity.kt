package com.notdoppler.cras.ui

import activity.AppContext
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.menu.CityLoader
import app.menu.MenuClickListener
import com.notdoppler.cras.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ReferrerData

/** The age screen: accept or decline, then the notification permission, the advertising id and the web screen. */
class MenuAgeActivity : AppContext() {
    @JvmField val randomNumbers = arrayListOf(3, 8, 15, 42, 7, 23, 56, 91, 4, 12)
    val cities = listOf("Paris", "Prague", "Berlin", "Madrid", "Milan", "Lisbon", "Vienna")
    @JvmField var accepted = false
    val sharedPrefs = lazy { getSharedPreferences("alldata", MODE_PRIVATE) }
    val viewModel = ViewModel()

    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { loadCities() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_age)
        requireViewById<View>(R.id.accept).setOnClickListener(MenuClickListener(this, 0))
        requireViewById<View>(R.id.decline).setOnClickListener(MenuClickListener(this, 1))
    }

    /** Asks for the notification permission where the SDK requires it; whatever the answer, loads on. */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            loadCities()
        }
    }

    private fun loadCities() {
        CoroutineScope(Dispatchers.Main).launch { CityLoader(this@MenuAgeActivity).load() }
    }

    /** The screen's data: words to tag, and the referrer data that asks for the advertising id. */
    class ViewModel {
        @JvmField val words = listOf("apple", "kiwi", "cherry", "dragonfruit")
        @JvmField val referrerData = ReferrerData()
    }
}
