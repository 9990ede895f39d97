package com.obraren.business.service.clean;

import com.obraren.business.service.IAppModuleService;

public interface ICleanService extends IAppModuleService {
}
