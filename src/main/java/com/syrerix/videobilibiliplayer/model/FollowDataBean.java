package com.syrerix.videobilibiliplayer.model;

/**
 * Has no fields; instances carry nothing beyond their type.
 */
public class FollowDataBean {
}
