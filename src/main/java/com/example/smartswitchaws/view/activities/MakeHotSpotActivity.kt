/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 13.
 */
package com.example.smartswitchaws.view.activities

class MakeHotSpotActivity : ScreenActivity(13)
