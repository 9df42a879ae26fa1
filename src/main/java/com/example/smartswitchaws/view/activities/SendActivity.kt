/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 18.
 */
package com.example.smartswitchaws.view.activities

class SendActivity : ScreenActivity(18)
