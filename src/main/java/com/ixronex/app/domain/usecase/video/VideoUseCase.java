/*
 * Base for the video use cases: holds the repository that subclasses query, given by the caller or
 * taken from the shared VideoDataRepository instance.
 */
package com.ixronex.app.domain.usecase.video;

import com.ixronex.app.domain.datasource.VideoDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.VideoModuleRepository;

public abstract class VideoUseCase extends UseCase {

    protected VideoModuleRepository videoModuleRepository;

    public VideoUseCase (VideoModuleRepository videoModuleRepository){
        this.videoModuleRepository = videoModuleRepository;
    }
    public VideoUseCase(){
        // The video subclasses declare no constructors, so they get this default repository.
        this(VideoDataRepository.getInstance());
    }
}
