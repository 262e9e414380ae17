package com.cyrinex.cabletricks_store;

import com.cyrinex.cabletricks_store.Softland.ResponseServiceLogin;

/**
 * Reply to the agent login: the login reply, whose response carries the device info.
 */
public class ResponseServiceLoginStore extends ResponseServiceLogin {
}
