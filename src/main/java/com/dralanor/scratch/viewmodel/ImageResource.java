package com.dralanor.scratch.viewmodel;

public interface ImageResource {
    // Abstraction of images exposed by ViewModels
}
