/* Stand-in for Google Mobile Ads' AdView controller (not served): its response holder and service. */
package client;

import request.AdRequestHolder;

public final class AdLoaderRef {
    public final AdRequestHolder holder = new AdRequestHolder();
    public AdServiceProxy service;
}
