// Stand-in for the guard SDK's start mode (ixlevia.net), which no registry here serves: the two
// values GuardConfig reads from its settings.
package ixlevia.net;

enum RunMode {
    APPLICATION_CREATE,
    ACTIVITY_CREATE
}
