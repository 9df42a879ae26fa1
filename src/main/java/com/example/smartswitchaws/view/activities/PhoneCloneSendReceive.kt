/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 16.
 */
package com.example.smartswitchaws.view.activities

class PhoneCloneSendReceive : ScreenActivity(16)
