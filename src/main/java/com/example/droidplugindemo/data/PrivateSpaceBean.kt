package com.example.droidplugindemo.data

import java.io.Serializable

/** A part of the private space: its name and the folder in the app's own storage that holds it. */
data class PrivateSpaceBean(var name: String, var path: String) : Serializable
