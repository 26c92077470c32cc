/* Stand-in names for Google Mobile Ads' AdRequest (not served), as MainActivity calls it. */
package t6

typealias e_2 = requests.AdRequestParams
