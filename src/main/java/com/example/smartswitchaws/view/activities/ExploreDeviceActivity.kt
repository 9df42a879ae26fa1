/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 4.
 */
package com.example.smartswitchaws.view.activities

class ExploreDeviceActivity : ScreenActivity(4)
