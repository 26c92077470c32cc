package adload

/** State of an ad unit or pool; the order matters (InterstitialAdUnit switches on the ordinal). */
enum class AdPoolStatus {
    None, Loading, Ready, Failure, Shown
}
