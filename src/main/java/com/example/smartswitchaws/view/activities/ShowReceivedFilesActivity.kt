/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 23.
 */
package com.example.smartswitchaws.view.activities

class ShowReceivedFilesActivity : ScreenActivity(23)
