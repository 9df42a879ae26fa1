/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 19.
 */
package com.example.smartswitchaws.view.activities

class SendDataActivity : ScreenActivity(19)
