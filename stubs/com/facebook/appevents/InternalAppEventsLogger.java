// Stand-in for the Facebook SDK's InternalAppEventsLogger (com.facebook.appevents): loggerImpl is the logger that
// records the events.
package com.facebook.appevents;

public final class InternalAppEventsLogger {

    public final AppEventsLoggerImpl loggerImpl = new AppEventsLoggerImpl();
}
