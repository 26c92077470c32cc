package rate

import android.content.SharedPreferences
import prefs.AppPrefs
import prefs.Pref

/**
 * The rating rules' view of the "MirrorApp" preferences: the same store as prefs.AppPrefs.
 */
object RatePrefs {
    val preferences: SharedPreferences
        get() = AppPrefs.preferences

    @JvmField
    val countOpenApp: Pref = AppPrefs.countOpenApp

    @JvmStatic
    fun setOpenAppCount(count: Int) = AppPrefs.setOpenAppCount(count)
}
