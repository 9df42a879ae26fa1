/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 22.
 */
package com.example.smartswitchaws.view.activities

class ShowQRCodeActivity : ScreenActivity(22)
