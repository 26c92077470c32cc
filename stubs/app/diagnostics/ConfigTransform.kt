/* Stand-in for Glide's ResourceTranscoder in the non-generic shape the project implements. */
package app.diagnostics

import x4.RequestContext
import z4.SettingsData

interface ConfigTransform {
    fun transform(resource: SettingsData, options: RequestContext): SettingsData
}
