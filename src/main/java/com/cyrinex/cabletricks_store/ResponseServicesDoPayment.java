package com.cyrinex.cabletricks_store;

import com.cyrinex.cabletricks_store.Softland.ResponseServiceLogin;

/**
 * Reply to the plain agent login, which has the login reply's shape.
 */
public class ResponseServicesDoPayment extends ResponseServiceLogin {
}
