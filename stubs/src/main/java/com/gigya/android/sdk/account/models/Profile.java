// Stand-in for the Gigya Android SDK's account profile (com.gigya.android.sdk.account.models), which
// no registry here serves: the profile fields the app reads.
package com.gigya.android.sdk.account.models;

public class Profile {
    private String email;
    private String firstName;
    private String lastName;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
