/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 6.
 */
package com.example.smartswitchaws.view.activities

class HelpActivity : ScreenActivity(6)
