/*
 * Declares what a session implementation offers: attaching with callbacks and requested tags,
 * configuration, status and device queries, and disconnecting or clearing.
 */
package app.core2;

import D.f0_2;

import E3.l_2;

import java.util.Set;

public interface SessionController {

    void attach(F3.d_2 callbacks, Set requestedTags);

    void setConfig(l_2 config);

    boolean isReady();

    Set getTags();

    void setTitle(String str);

    int getErrorCode();

    boolean isConnected();

    C3.c_2[] getDevices();

    void disconnect();

    void setListener(f0_2 listener);

    String getName();

    void clear();

    boolean isEnabled();
}
