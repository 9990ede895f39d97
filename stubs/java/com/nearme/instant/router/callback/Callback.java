// Stand-in for the OPPO instant-app router SDK (com.nearme.instant.router), which no registry serves: the answer callback of a request.
package com.nearme.instant.router.callback;

import java.util.Map;

/**
 * Receives the answer to a router request.
 */
public interface Callback {

    void onResponse(Map<String, Object> request, Map<String, Object> response);
}
