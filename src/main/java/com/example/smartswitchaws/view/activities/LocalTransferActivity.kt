/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 9.
 */
package com.example.smartswitchaws.view.activities

class LocalTransferActivity : ScreenActivity(9)
