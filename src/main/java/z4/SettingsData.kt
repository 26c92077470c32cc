/* Glide's engine Resource (served) under the name the project uses. */
package z4

typealias SettingsData = com.bumptech.glide.load.engine.Resource<*>
