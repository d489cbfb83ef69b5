package app.resources.style.preferences

/** The app's preference store, as the preferences component provides it. */
interface Preferences
