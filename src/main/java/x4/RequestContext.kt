/* Glide's Options (served) under the name the project uses. */
package x4

typealias RequestContext = com.bumptech.glide.load.Options
