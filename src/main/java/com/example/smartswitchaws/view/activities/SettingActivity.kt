/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 20.
 */
package com.example.smartswitchaws.view.activities

class SettingActivity : ScreenActivity(20)
