// Stand-in for the comScore Analytics SDK's com.comscore.Configuration (SDK not served here): the publishers (clients)
// and application name that measurements are made for.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();
    private String applicationName;

    Configuration() {
    }

    public synchronized void addClient(PublisherConfiguration client) {
        for (int i = 0; i < clients.size(); i++) {
            // One entry per publisher id: adding the same publisher again replaces it.
            if (clients.get(i).getPublisherId() != null && clients.get(i).getPublisherId().equals(client.getPublisherId())) {
                clients.set(i, client);
                return;
            }
        }
        clients.add(client);
    }

    public synchronized void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
}
