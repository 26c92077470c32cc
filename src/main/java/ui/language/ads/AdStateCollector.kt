/*
 * Binds the native ad for each state the language ad config emits, cancelling unfinished binding
 * when newer states arrive.
 */
package ui.language.ads

import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity
import kotlinx.coroutines.flow.collectLatest
import language.LanguageAdSettings

internal suspend fun collectAdStates(activity: LanguageActivity) {
    LanguageAdSettings.languageAdConfig.state.collectLatest { adState ->
        bindNativeAd(adState, activity)
    }
}
