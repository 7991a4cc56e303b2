package app.request

import app.navigation.ProgressRequestBody

/** The editor's name for the same file body that reports its upload progress. */
typealias FileRequestBody = ProgressRequestBody
