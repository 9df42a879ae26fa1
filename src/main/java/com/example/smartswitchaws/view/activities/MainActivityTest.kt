/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 12.
 */
package com.example.smartswitchaws.view.activities

class MainActivityTest : ScreenActivity(12)
