// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): the advertiser data of an ad (the placeholder has none).
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
