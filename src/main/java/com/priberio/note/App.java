package com.priberio.note;

import app.core.ColorNoteApp;

/** The application: ColorNoteApp builds the dependency graph and injects it on start. */
public class App extends ColorNoteApp {
}
