/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 15.
 */
package com.example.smartswitchaws.view.activities.locales

import com.example.smartswitchaws.view.activities.ScreenActivity

class LanguageActivity : ScreenActivity(15)
