// Stand-in for the kotluno library: a printable form of any value for log messages.
package com.vmware.kotluno

import com.vmware.reprlib.Repr

/** This value as [Repr.repr] prints it: a quoted string, "None" for null, else its text. */
fun Any?.repr(): String = Repr.repr(this)
