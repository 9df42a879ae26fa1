/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 21.
 */
package com.example.smartswitchaws.view.activities

class ShowLocalReceivedFileActivity : ScreenActivity(21)
