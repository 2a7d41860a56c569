package com.syrerix.videobilibiliplayer;

public class DataBindingTriggerClass {
}
