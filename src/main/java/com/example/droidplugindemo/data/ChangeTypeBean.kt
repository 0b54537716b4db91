package com.example.droidplugindemo.data

/** What a save did to a note: type "create" or "update", and the note as saved. */
data class ChangeTypeBean(val type: String, val note: NoteInfoBean)
