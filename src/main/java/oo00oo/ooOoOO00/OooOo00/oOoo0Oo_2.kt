package oo00oo.ooOoOO00.OooOo00

/** The activity type under its obfuscated name. */
typealias oOoo0Oo_2 = androidx.fragment.app.FragmentActivity
