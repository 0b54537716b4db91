/*
 * Request body for the invitation-code call. It is sent as-is, so the code may go out as null.
 */
package com.example.droidplugindemo.data

/** The invitation code sent to the server. */
class CodeReqBean {
    var invitationCode: String? = null
}
