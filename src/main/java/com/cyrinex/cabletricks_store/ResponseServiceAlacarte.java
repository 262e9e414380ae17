package com.cyrinex.cabletricks_store;

/**
 * Reply to the a-la-carte request. Its Data, Post and Response are the ones ResponseServiceBox
 * declares and points at through this name.
 */
public class ResponseServiceAlacarte extends ResponseServiceBox {
}
