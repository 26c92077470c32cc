/* Stand-in names for Google Mobile Ads' AdRequest.Builder (not served), as MainActivity calls it. */
package x3

typealias c_2 = builders.RequestBuilder
