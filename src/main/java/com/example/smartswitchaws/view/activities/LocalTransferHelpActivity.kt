/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 10.
 */
package com.example.smartswitchaws.view.activities

class LocalTransferHelpActivity : ScreenActivity(10)
