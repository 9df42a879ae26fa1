/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 11.
 */
package com.example.smartswitchaws.view.activities

class LocalizationScreen : ScreenActivity(11)
